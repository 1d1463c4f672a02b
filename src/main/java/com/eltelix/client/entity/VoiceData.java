package com.eltelix.client.entity;

public class VoiceData {
}
