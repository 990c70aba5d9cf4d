/*
 * Holds one parsed star: its name, a Brightness, a SiHua value and a StarResource, with plain
 * getters and setters. ChamberFactory.stringToStar fills the name and, when given, the brightness
 * and SiHua from enum ordinals.
 */
package com.pelvovan.ZeusSensorTarot.engine;

import java.io.Serializable;

public class Star implements Serializable {

	static final long serialVersionUID = -1L;

	private String name;
	private Brightness brightness;
	private StarResource resource;
	private Term.SiHua sihua;

	public static enum Element {
		水, 木, 金, 土, 火
	}

	/**
	 * stringToStar looks these constants up by position from parsed digits, so reordering or
	 * inserting values changes what existing input means.
	 */
	public static enum Brightness {
		BRILLIANT, // 庙
		RADIANCE, // 旺
		BRIGHT, // 得
		CLEAR, // 利
		DUSK, // 平
		GLOOMY, // 不
		DARK// 陷
	}

	public Term.SiHua getSihua() {
		return sihua;
	}

	public void setSihua(Term.SiHua sihua) {
		this.sihua = sihua;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Brightness getBrightness() {
		return brightness;
	}

	public void setBrightness(Brightness brightness) {
		this.brightness = brightness;
	}

	public StarResource getResource() {
		return resource;
	}

	public void setResource(StarResource resource) {
		this.resource = resource;
	}

}
