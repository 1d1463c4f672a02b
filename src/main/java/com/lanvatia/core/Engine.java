/*
 * Wraps a native engine pointer with the online mode, VAD flag and core types fixed at
 * construction, plus a running flag that callers set. A zero pointer means invalid. destory logs
 * its caller, deletes the native engine through AIEngineProxy, and zeroes the pointer when
 * deletion returns 0, so isValid turns false afterwards.
 */
package com.lanvatia.core;

import com.lanvatia.AIEngineProxy;
import com.lanvatia.cube.util.logger.Logger2;

/**
 * 驱动对象
 */
public final class Engine {
	/**
	 * 对象指针
	 */
	private long pointer;
	/**
	 * 是否是在线模式
	 */
	private boolean isOnline;
	/**
	 * 该驱动是否正在运行
	 */
	private boolean isRunning;
	/**
	 * 该驱动是否加载了vad语音检测
	 */
	private boolean isVadLoaded;
	
	/**
	 * Stored as passed, and getCoreTypes returns the same array, so later changes to it are seen
	 * here.
	 */
	private CoreType[] coreTypes;

	public long getPointer() {
		return pointer;
	}

	private void setPointer(long pointer) {
		this.pointer = pointer;
	}

	public boolean isOnline() {
		return isOnline;
	}

	private void setOnline(boolean isOnline) {
		this.isOnline = isOnline;
	}
	
	public boolean isValid() {
		return pointer != 0;
	}
	
	public boolean isRunning()
	{
		return isRunning;
	}

	/**
	 * AIEngineProxy.aiengineDelete reads this flag to decide whether to stop the engine before
	 * deleting it.
	 */
	public void setRunning(boolean isRunning)
	{
		this.isRunning = isRunning;
	}

	public Engine withRunning(boolean isRunning)
	{
		this.setRunning(isRunning);
		return this;
	}
	
	public boolean isVadLoaded() {
		return isVadLoaded;
	}

	private void setVadLoaded(boolean isVadLoaded) {
		this.isVadLoaded = isVadLoaded;
	}
	
	public CoreType[] getCoreTypes() {
		return coreTypes;
	}

	private void setCoreTypes(CoreType[] coreTypes) {
		this.coreTypes = coreTypes;
	}
	// 调用者在调用栈中的位置
	private int medStackIndex = 2;
	/**
	 * 析构引擎对象
	 * @return int
	 */
	public int destory() {
		// Index 2 of the stack trace skips the getStackTrace and destory frames, so the logged
		// class, method, file and line are normally those of the caller.
		int LineIndex = Thread.currentThread().getStackTrace()[medStackIndex].getLineNumber();
		String methodName = Thread.currentThread().getStackTrace()[medStackIndex].getClassName() + "." + Thread.currentThread().getStackTrace()[medStackIndex].getMethodName();
		String methodOwner = "(" + Thread.currentThread().getStackTrace()[medStackIndex].getFileName() + ":" + LineIndex + ")";
		String log = " " + Thread.currentThread().getStackTrace()[medStackIndex].getMethodName() + " invokes, engine is " + this;
		Logger2.trace(null, methodName + methodOwner + log);
		int ret = AIEngineProxy.aiengineDelete( this );
		// On a non-zero result the pointer is kept, so isValid stays true.
		if( ret == 0 ){
			this.pointer = 0;
		}
		return ret;
	}

	public Engine(long pointer, boolean isOnline,boolean isVadLoaded,CoreType[] coreTypes){
		this.setPointer(pointer);
        this.setOnline(isOnline);
        this.setVadLoaded(isVadLoaded);
        this.setCoreTypes(coreTypes);
    }
	
	@Override
	protected final Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	@Override
	public String toString() {
		// Prints the raw pointer value, which destory also writes into its trace log.
		return String.valueOf(this.getPointer());
	}
}
