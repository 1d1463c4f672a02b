// Stands in for cn.finalteam.galleryfinal.model.PhotoInfo (GalleryFinal): a picked photo's file and size.
package cn.finalteam.galleryfinal.model;

public class PhotoInfo {
    private String photoPath;
    private int width;
    private int height;

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
