/*
 * Holds a single search string, reachable both as a public field and through its accessor pair.
 */
package com.beldador.renovation.been;

public class SeachBeen {
    public String seachName;

    public String getSeachName() {
        return seachName;
    }

    public void setSeachName(String seachName) {
        this.seachName = seachName;
    }
}
