/*
 * Plain serializable holder: each field is written and read only through its setter and getter,
 * with no checks, so unset strings stay null and the image id stays 0.
 */
package com.pelvovan.ZeusSensorTarot.engine;

import java.io.Serializable;

/**
 * What a card or star shows: its category, element, name, description and the id of its image.
 */
public class StarResource implements Serializable {
	/**
	 * A fixed value means a change to the class does not alter the computed version and stop
	 * already serialized instances from being read.
	 */
	static final long serialVersionUID = -1L;

	private String category;
	private String element;
	private String name;
	private String desc;
	private int imageRid;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getElement() {
		return element;
	}

	public void setElement(String element) {
		this.element = element;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public int getImageRid() {
		return imageRid;
	}

	public void setImageRid(int imageRid) {
		this.imageRid = imageRid;
	}
}
