/*
 * Process-wide holder, reached through getInstance(), for the current user's detail data; clean()
 * resets the session fields kept on HttpUrl.
 */
package com.eltelix.client.entity.temp;

import com.eltelix.client.entity.user.UserDetailData;
import com.eltelix.client.net.HttpUrl;

public class TempBean {
    /**
     * volatile is what lets the unlocked first check in getInstance work, since without it another
     * thread could see a non-null reference before construction is visible.
     */
    private volatile static TempBean INSTANCE = null;

    public static TempBean getInstance() {
        if (INSTANCE == null) {//提高运行效率
            synchronized (TempBean.class) {
                if (INSTANCE == null) {//保证实例的唯一性
                    INSTANCE = new TempBean();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 清除缓存数据
     */
    public void clean() {
        // Only the two session strings are reset; mUserDetailData keeps its value until
        // setUserDetailData is called.
        HttpUrl.sessionToken = "";
        HttpUrl.sessionId = "";
    }



    private UserDetailData mUserDetailData;

    public UserDetailData getUserDetailData() {
        return mUserDetailData;
    }

    public void setUserDetailData(UserDetailData userDetailData) {
        this.mUserDetailData = userDetailData;
    }
}
