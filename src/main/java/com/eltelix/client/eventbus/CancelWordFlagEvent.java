/*
 * Event pairing a word with a flag, both private, set once in the constructor and exposed only
 * through getters.
 */
package com.eltelix.client.eventbus;

public class CancelWordFlagEvent {
   private String word;
   private boolean flag;
   public CancelWordFlagEvent(String word,boolean flag){
      this.word = word;
      this.flag = flag;
   }
   public String getWord() {
      return word;
   }
   public boolean getFlag(){
      return flag;
   }
}
