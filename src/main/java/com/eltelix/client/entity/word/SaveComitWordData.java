/*
 * Snapshot of a word practice session: the detail object, position and counters, plus four ID
 * lists named remain, study, strange and master. It has no Gson annotations and no logic; values
 * go in through the constructor and are read back through getters.
 */
package com.eltelix.client.entity.word;

import java.util.List;

public class SaveComitWordData {
    /**
     * Not set by the constructor, so it stays 0 until setDate is called.
     */
    private long date;
    private int type;
    private int learnCount;
    private int pos;
    private int min;
    private int id;
    private String modell;
    /**
     * Holds String IDs while studyIds, strangeIds and masterIds hold Integer IDs, so moving an ID
     * between these lists needs a conversion.
     */
    private List<String> remainIds;
    private List<Integer> studyIds;
    private List<Integer> strangeIds;
    private List<Integer> masterIds;

    private WordPracticeDetailData wordPracticeDetailData;

    /**
     * Parameter order differs from field order: the detail object comes first, then type,
     * learnCount, pos, modell, id and min, then the four lists. Swapping two adjacent int
     * arguments still compiles but stores values in the wrong fields. Lists are kept by reference,
     * not copied.
     */
    public SaveComitWordData(WordPracticeDetailData wordPracticeDetailData, int type, int learnCount, int pos, String modell, int id, int min,
                             List<String> remainIds, List<Integer> studyIds, List<Integer> strangeIds, List<Integer> masterIds) {
        this.wordPracticeDetailData = wordPracticeDetailData;
        this.modell = modell;
        this.id = id;
        this.type = type;
        this.min = min;
        this.remainIds = remainIds;
        this.studyIds = studyIds;
        this.strangeIds = strangeIds;
        this.masterIds = masterIds;
        this.pos = pos;
        this.learnCount = learnCount;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLearnCount() {
        return learnCount;
    }

    public void setLearnCount(int learnCount) {
        this.learnCount = learnCount;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public WordPracticeDetailData getWordPracticeDetailData() {
        return wordPracticeDetailData;
    }

    public void setWordPracticeDetailData(WordPracticeDetailData wordPracticeDetailData) {
        this.wordPracticeDetailData = wordPracticeDetailData;
    }

    public String getModell() {
        return modell;
    }

    public void setModell(String modell) {
        this.modell = modell;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public List<String> getRemainIds() {
        return remainIds;
    }

    public void setRemainIds(List<String> remainIds) {
        this.remainIds = remainIds;
    }

    public List<Integer> getStudyIds() {
        return studyIds;
    }

    public void setStudyIds(List<Integer> studyIds) {
        this.studyIds = studyIds;
    }

    public List<Integer> getStrangeIds() {
        return strangeIds;
    }

    public void setStrangeIds(List<Integer> strangeIds) {
        this.strangeIds = strangeIds;
    }

    public List<Integer> getMasterIds() {
        return masterIds;
    }

    public void setMasterIds(List<Integer> masterIds) {
        this.masterIds = masterIds;
    }
}
