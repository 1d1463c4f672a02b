/*
 * Gson-mapped model of an article made of original passages, each holding its own list of
 * sentence-level listening items. The outer class wraps the passage list, each passage
 * (OriginalListBean) carries text, translation, begin/end time strings and a nested ListenListBean
 * list, and each listening item adds audio, word flags and score fields. All three levels
 * implement Serializable, so whole instances can be passed along as one object graph. Some fields
 * carry no @SerializedName and are filled through their setters after parsing.
 */
package com.eltelix.client.entity.ielts;

import com.google.gson.annotations.SerializedName;
import com.eltelix.client.entity.oral.AudioData;
import com.eltelix.client.entity.scores.DetailListenRecordData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level holder whose only JSON-backed content is the passage list under key originalList.
 */
public class ArtcleData implements Serializable {

    /**
     * Stays null when the JSON has no originalList key, because Gson only assigns fields that are
     * present.
     */
    @SerializedName("originalList")
    private List<OriginalListBean> originalList;

    /**
     * Never returns null: a missing list is replaced by a fresh empty ArrayList on each call, so
     * adding to that returned list is lost (e.g. two calls on a null field give two different
     * empty lists and the field stays null); call setOriginalList to store a list.
     */
    public List<OriginalListBean> getOriginalList() {
        return originalList != null ? originalList : new ArrayList<>();
    }

    public void setOriginalList(List<OriginalListBean> originalList) {
        this.originalList = originalList;
    }

    /**
     * One passage: original text, translation, time range as strings, and the listening sentences
     * that belong to it.
     */
    public static class OriginalListBean implements Serializable {
        /**
         * Read from key selectOne, unlike ListenListBean whose matching flag is keyed isSelectOne.
         */
        @SerializedName("selectOne")
        private boolean selectOne;
        @SerializedName("id")
        private int id;
        @SerializedName("fid")
        private int fid;
        @SerializedName("original")
        private String original;
        @SerializedName("timeBeg")
        private String timeBeg;
        @SerializedName("timeEnd")
        private String timeEnd;
        @SerializedName("translation")
        private String translation;

        /**
         * Unlike the outer getOriginalList, getListenList returns the raw field, so it is null
         * when the key is missing.
         */
        @SerializedName("listenList")
        private List<ListenListBean> listenList;

        public List<ListenListBean> getListenList() {
            return listenList;
        }

        public void setListenList(List<ListenListBean> listenList) {
            this.listenList = listenList;
        }

        /**
         * Only declared constructor, so building one in code sets just text and translation; id,
         * fid, times and flags keep their defaults (0, null, false) until their setters run.
         */
        public OriginalListBean(String original, String translation) {
            this.original = original;
            this.translation = translation;
        }

        public boolean isSelectOne() {
            return selectOne;
        }

        public void setSelectOne(boolean selectOne) {
            this.selectOne = selectOne;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getOriginal() {
            return original;
        }

        public void setOriginal(String original) {
            this.original = original;
        }

        public String getTranslation() {
            return translation;
        }

        public void setTranslation(String translation) {
            this.translation = translation;
        }

        public String getTimeBeg() {
            return timeBeg;
        }

        public void setTimeBeg(String timeBeg) {
            this.timeBeg = timeBeg;
        }

        public String getTimeEnd() {
            return timeEnd;
        }

        public void setTimeEnd(String timeEnd) {
            this.timeEnd = timeEnd;
        }

        /**
         * One listening sentence, also reused as the element type of HearDetailData's
         * originalList, so changes here affect both models.
         */
        public static class ListenListBean implements Serializable {
            private AudioData audioData;
            private boolean isShowMessage;
            @SerializedName("oid")
            private int oid;
            @SerializedName("id")
            private int id;
            @SerializedName("fid")
            private int fid;
            @SerializedName("original")
            private String original;
            @SerializedName("translation")
            private String translation;
            @SerializedName("timeBeg")
            private String timeBeg;
            @SerializedName("timeEnd")
            private String timeEnd;
            /**
             * Per-word flag strings from key wordFlags; null when absent, so callers must check
             * before iterating.
             */
            @SerializedName("wordFlags")
            private List<String> wordFlags;
            /**
             * Record object attached through setRecordData; it has no explicit JSON key.
             */
            private DetailListenRecordData recordData;

            public List<String> getWordFlags() {
                return wordFlags;
            }

            public void setWordFlags(List<String> wordFlags) {
                this.wordFlags = wordFlags;
            }

            public AudioData getAudioData() {
                return audioData;
            }

            public void setAudioData(AudioData audioData) {
                this.audioData = audioData;
            }

            /**
             * Declared among the accessors, but field order has no effect on how Gson maps it.
             */
            @SerializedName("audioPath")
            private String audioPath;

            public String getAudioPath() {
                return audioPath;
            }

            public void setAudioPath(String audioPath) {
                this.audioPath = audioPath;
            }


            public int getOverall() {
                return overall;
            }

            public void setOverall(int overall) {
                this.overall = overall;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public boolean isShowMessage() {
                return isShowMessage;
            }

            public void setShowMessage(boolean showMessage) {
                isShowMessage = showMessage;
            }

            public int getTvheight() {
                return tvheight;
            }

            public void setTvheight(int tvheight) {
                this.tvheight = tvheight;
            }

            /**
             * Stored as an int read from key isCollection, not as a boolean, so callers compare
             * against numbers.
             */
            @SerializedName("isCollection")
            private int isCollection;
            @SerializedName("overall")
            private int overall;
            /**
             * Plain int with no JSON key; defaults to 0 until setTvheight is called.
             */
            private int tvheight;

            public DetailListenRecordData getRecordData() {
                return recordData;
            }

            public void setRecordData(DetailListenRecordData recordData) {
                this.recordData = recordData;
            }

            public boolean isSelectOne() {
                return isSelectOne;
            }

            public void setSelectOne(boolean selectOne) {
                isSelectOne = selectOne;
            }

            /**
             * Without an annotation its key is the field name isSelectOne, while OriginalListBean
             * reads selectOne; a payload using one key does not fill the other.
             */
            private boolean isSelectOne;

            public String getOriginal() {
                return original;
            }

            public void setOriginal(String original) {
                this.original = original;
            }

            public String getTranslation() {
                return translation;
            }

            public void setTranslation(String translation) {
                this.translation = translation;
            }

            public String getTimeBeg() {
                return timeBeg;
            }

            public void setTimeBeg(String timeBeg) {
                this.timeBeg = timeBeg;
            }

            public String getTimeEnd() {
                return timeEnd;
            }

            public void setTimeEnd(String timeEnd) {
                this.timeEnd = timeEnd;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getFid() {
                return fid;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public int getOid() {
                return oid;
            }

            public void setOid(int oid) {
                this.oid = oid;
            }

        }


    }
}
