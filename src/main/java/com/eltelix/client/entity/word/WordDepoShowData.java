package com.eltelix.client.entity.word;

/**
 * Built on the client from a name only. num starts at 0 and click at false until they are set.
 */
public class WordDepoShowData {

    private String name;

    private int num;

    private boolean click;

    public WordDepoShowData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
