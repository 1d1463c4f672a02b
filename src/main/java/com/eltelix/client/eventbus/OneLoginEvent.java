/*
 * Event bundling a user id with a token, both private, set once in the constructor and read
 * through getters.
 */
package com.eltelix.client.eventbus;

public class OneLoginEvent {
   private int userId;
   private String token;
   public OneLoginEvent(int userId,String token){
      this.userId = userId;
      this.token = token;
   }
   public int getUserId() {
      return userId;
   }
   public String getToken(){
      return token;
   }
}
