package com.eltelix.client.entity.social;

/**
 * Has no fields, so Gson parsing into it reads and keeps nothing.
 */
public class SocialAdressData {
}
