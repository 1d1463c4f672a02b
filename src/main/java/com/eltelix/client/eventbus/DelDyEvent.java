/*
 * Carries a dynamicId that, lacking a getter, only code in this package can read.
 */
package com.eltelix.client.eventbus;

//删除动态
public class DelDyEvent {
    int dynamicId;

    public DelDyEvent(int dynamicId) {
        this.dynamicId = dynamicId;
    }
}
