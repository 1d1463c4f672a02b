package com.eltelix.client.entity.listening;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Two levels wrap the list, so getData() and getThemeList() can each return null.
 */
public class RightDetailListenData {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("themeList")
        private List<ThemeListBean> themeList;

        public List<ThemeListBean> getThemeList() {
            return themeList;
        }

        public static class ThemeListBean {

            @SerializedName("id")
            private int id;
            @SerializedName("title")
            private String title;
            @SerializedName("genre")
            private String genre;
            @SerializedName("exerciseCount")
            private int exerciseCount;
            /**
             * Nothing links userExerciseCount to exerciseCount; both are taken as sent.
             */
            @SerializedName("userExerciseCount")
            private int userExerciseCount;
            /**
             * An int, not a boolean, so a JSON true or false here makes Gson throw. SectionsBean
             * in NewSectionListData works the other way round.
             */
            @SerializedName("isCollect")
            private int isCollect;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getGenre() {
                return genre;
            }

            public int getExerciseCount() {
                return exerciseCount;
            }

            public int getUserExerciseCount() {
                return userExerciseCount;
            }

            public int getIsCollect() {
                return isCollect;
            }

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }
        }
    }
}
