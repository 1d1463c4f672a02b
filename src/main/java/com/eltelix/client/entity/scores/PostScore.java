/*
 * Holds one set of speaking scores as whole numbers, along with a post id, a record id, a
 * recording path and the words text, in a mutable bean with four constructors and a getter and
 * setter for each field. A field that the chosen constructor doesn't take keeps its Java default:
 * pronunciation or type stays 0, and nothing is checked for null or range.
 */
package com.eltelix.client.entity.scores;

public class PostScore {

    private int fluency;
    private int pronunciation;
    private int overall;
    private int integrity;
    private int postId;
    private String recordPath;
    private String words;
    private String recordId;
    private int type;

    /**
     * Sets every field except type, which stays 0 until setType is called.
     */
    public PostScore(String recordId, int fluency, int pronunciation, int overall, int integrity, int postId, String recordPath, String words) {
        this.fluency = fluency;
        this.pronunciation = pronunciation;
        this.overall = overall;
        this.postId = postId;
        this.recordPath = recordPath;
        this.words = words;
        this.integrity = integrity;
        this.recordId = recordId;
    }

    /**
     * Same arguments as the first constructor, with type added as the last argument.
     */
    public PostScore(String recordId, int fluency, int pronunciation, int overall, int integrity, int postId, String recordPath, String words, int type) {
        this.fluency = fluency;
        this.pronunciation = pronunciation;
        this.overall = overall;
        this.postId = postId;
        this.recordPath = recordPath;
        this.words = words;
        this.integrity = integrity;
        this.recordId = recordId;
        this.type = type;
    }

    /**
     * Takes no pronunciation, so it stays 0. After recordId the ints are fluency, overall,
     * integrity and postId, one int fewer than the first constructor, so a call with four ints
     * resolves here.
     */
    public PostScore(String recordId, int fluency, int overall, int integrity, int postId, String recordPath, String words) {
        this.fluency = fluency;
        this.overall = overall;
        this.postId = postId;
        this.recordPath = recordPath;
        this.words = words;
        this.integrity = integrity;
        this.recordId = recordId;
    }

    /**
     * Has eight arguments like the first constructor, but Java tells them apart by where the
     * Strings sit. new PostScore(id, 1, 2, 3, 4, path, w, 5) has path sixth and an int last, so it
     * lands here with fluency 1, overall 2, integrity 3, postId 4 and type 5, and pronunciation
     * stays 0.
     */
    public PostScore(String recordId, int fluency, int overall, int integrity, int postId, String recordPath, String words, int type) {
        this.fluency = fluency;
        this.overall = overall;
        this.postId = postId;
        this.recordPath = recordPath;
        this.words = words;
        this.integrity = integrity;
        this.recordId = recordId;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getPronunciation() {
        return pronunciation;
    }

    public void setPronunciation(int pronunciation) {
        this.pronunciation = pronunciation;
    }

    public int getFluency() {
        return fluency;
    }

    public void setFluency(int fluency) {
        this.fluency = fluency;
    }

    public int getIntegrity() {
        return integrity;
    }

    public void setIntegrity(int integrity) {
        this.integrity = integrity;
    }

    public int getOverall() {
        return overall;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public String getRecordPath() {
        return recordPath;
    }

    public void setRecordPath(String recordPath) {
        this.recordPath = recordPath;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

}
