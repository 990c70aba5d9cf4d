/*
 * Models one chart chamber: its Type, an age-range string, a year string and an array of star
 * lists. The stars array must be set before getAllStars or toString is called, or they throw
 * NullPointerException.
 */
package com.pelvovan.ZeusSensorTarot.engine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Chamber implements Serializable {
    static final long serialVersionUID = -1L;

    public enum Type {Body, Emotions, Assets, Careers, Health, Karma, Relationship, Soul}

    private Type type;
    private String extremityAgeRange;
    private String limitationYear;

    /**
     * Entries are raw lists that getAllStars casts element by element to Star, so any non-Star
     * element throws ClassCastException there.
     */
    private List<?>[] stars;

    public Chamber() {

    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getExtremityAgeRange() {
        return extremityAgeRange;
    }

    public void setExtremityAgeRange(String extremityAgeRange) {
        this.extremityAgeRange = extremityAgeRange;
    }

    public String getLimitationYear() {
        return limitationYear;
    }

    public void setLimitationYear(String limitationYear) {
        this.limitationYear = limitationYear;
    }

    public List<?>[] getStars() {
        return stars;
    }

    public void setStars(List<?>[] stars) {
        this.stars = stars;
    }

    /**
     * Flattens the lists in array order and then list order. For example, [[A,B],[C]] yields
     * [A,B,C].
     */
    public List<Star> getAllStars() {
        ArrayList<Star> list = new ArrayList<Star>();
        for (int i = 0; i < stars.length; i++)
            for(int j = 0; j < stars[i].size(); j++)
                list.add((Star)stars[i].get(j));
        return list;
    }

    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Chamber:" + getType());

        List<Star> list = getAllStars();
        buffer.append(" {");
        // A comma follows every name, including the last, so stars A and B print as "{A,B,}".
        for (int i=0; i < list.size(); i++) {
            Star star = list.get(i);
            buffer.append(star.getName());
            buffer.append(",");
        }
        buffer.append("}");

        // Unset fields print as "null", for example "{null}{null}".
        buffer.append("{"); buffer.append(getExtremityAgeRange()); buffer.append("}");
        buffer.append("{"); buffer.append(getLimitationYear()); buffer.append("}");

        return buffer.toString();
    }
}
