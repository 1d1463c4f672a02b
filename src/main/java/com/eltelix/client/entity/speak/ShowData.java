/*
 * Pairs an int number with a visibility flag; isShow() and setShow() follow the bean naming for a
 * boolean property called show.
 */
package com.eltelix.client.entity.speak;

public class ShowData {
    private int no;
    private boolean isShow;

    public ShowData(int no, boolean isShow) {
        this.no = no;
        this.isShow = isShow;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
