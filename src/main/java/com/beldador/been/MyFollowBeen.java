/*
 * Holds one followed entry's id, name, pic and fans_number. Unlike the getter-only beans here, it
 * has setters, so code can build or change an instance. fans_number is an int that reads 0 until
 * it is set.
 */
package com.beldador.been;

public class MyFollowBeen {

    private String id;
    private String name;
    private String pic;
    private int fans_number;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getFans_number() {
        return fans_number;
    }

    public void setFans_number(int fans_number) {
        this.fans_number = fans_number;
    }
}
