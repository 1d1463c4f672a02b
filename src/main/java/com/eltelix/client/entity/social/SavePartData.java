/*
 * Holds the text and tag choices of a multi-part entry so they can be kept and restored. One
 * constructor fills only the first part and the other fills the second and third; both forms carry
 * the tag list and the nested selection indices.
 */
package com.eltelix.client.entity.social;

import java.util.List;

public class SavePartData {

    private String part1Content;
    private String part2Content;
    private String part3Content;
    private List<PostExpConnectTagData.DataBean.ExperiencesBean> tagList;
    private List<List<Integer>> selectIndex;

    /**
     * Leaves part2Content and part3Content null. The caller's lists are stored by reference, not
     * copied, so later edits to them show through this object.
     */
    public SavePartData(String part1Content, List<PostExpConnectTagData.DataBean.ExperiencesBean> tagList, List<List<Integer>> selectIndex) {
        this.part1Content = part1Content;
        this.tagList = tagList;
        this.selectIndex = selectIndex;
    }

    /**
     * Mirrors the first constructor, but here part1Content stays null, so a reader must know which
     * form built the object before trusting any part getter.
     */
    public SavePartData(String part2Content, String part3Content, List<PostExpConnectTagData.DataBean.ExperiencesBean> tagList, List<List<Integer>> selectIndex) {
        this.part2Content = part2Content;
        this.part3Content = part3Content;
        this.tagList = tagList;
        this.selectIndex = selectIndex;
    }

    public String getPart1Content() {
        return part1Content;
    }

    public void setPart1Content(String part1Content) {
        this.part1Content = part1Content;
    }

    public String getPart2Content() {
        return part2Content;
    }

    public void setPart2Content(String part2Content) {
        this.part2Content = part2Content;
    }

    public String getPart3Content() {
        return part3Content;
    }

    public void setPart3Content(String part3Content) {
        this.part3Content = part3Content;
    }

    public List<PostExpConnectTagData.DataBean.ExperiencesBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<PostExpConnectTagData.DataBean.ExperiencesBean> tagList) {
        this.tagList = tagList;
    }

    public List<List<Integer>> getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(List<List<Integer>> selectIndex) {
        this.selectIndex = selectIndex;
    }
}
