/*
 * Engine callback that wraps every message with its assignment into a JsonMessage and offers it
 * with a 1000 ms wait. It skips the message when the assignment is null and always returns 0.
 * Unlike GatedMessageCallback, it ignores recordFinished.
 */
package com.lanvatia.core;

import com.lanvatia.AIEngine;
import com.lanvatia.cube.Assignment;
import com.lanvatia.cube.output.JsonMessage;

import java.util.concurrent.TimeUnit;

/**
 * 引擎消息回调，把每条消息转交给任务
 */
class MessageCallback implements AIEngine.aiengine_callback {

	final CoreExecutor owner;
	final Assignment assignment;
	
	MessageCallback(CoreExecutor owner, Assignment assignment) {
		this.owner = owner;
		this.assignment = assignment;
	}

	@Override
	public int run(byte[] id, int type, byte[] data, int size) {
		if( this.assignment != null){
			JsonMessage msg = new JsonMessage( id, data, size, this.assignment );
			this.assignment.offerMessage( msg, 1000, TimeUnit.MILLISECONDS );
		}
		return 0;
	}
}
