package com.lanvatia.cube.output;

import java.io.File;

public final class RecordFile extends FileResource {

	protected String id;
	
	// 待评录音对应的参考文本
	private String refText;

	public String getRefText() {
		return refText;
	}

	public void setRefText(String refText) {
		this.refText = refText;
	}

	// 识别结果对应的类
	private JsonResult jsonResult;

	public JsonResult getJsonResult() {
		return jsonResult;
	}

	public void setJsonResult(JsonResult jsonResult) {
		this.jsonResult = jsonResult;
	}

	public File getRecordFile() {
		// Builds a new File from dir and name on every call.
		return new File(this.resDir, this.resName);
	}

	/**
	 * Constructor by a File object
	 * 
	 * @param f
	 */
	public RecordFile(File f) {
		// The file must have a parent directory; its absolute path becomes the stored directory
		// and the name is kept separately.
		this(f.getParentFile().getAbsolutePath(), f.getName());
	}

	/**
	 * Constructor by file path and name
	 * 
	 * @param dir
	 * @param name
	 */
	public RecordFile(String dir, String name) {
		// The reference text is left null.
		this(dir, name, null);
	}

	/**
	 * Constructor by file path, name and reference text
	 * 
	 * @param dir
	 * @param name
	 * @param refText
	 */
	public RecordFile(String dir, String name, String refText) {
		super(dir, name);
		
		setRefText(refText);
	}
	
	/**
	 * Forbiddened Clone
	 * 
	 * @throws CloneNotSupportedException
	 *             always
	 */
	@Override
	protected final Object clone() throws CloneNotSupportedException {
		// Cloning always fails with CloneNotSupportedException.
		throw new CloneNotSupportedException();
	}

	@Override
	public String toString() {
		return super.toString();
	}

	@Override
	public boolean isExist() {
		return false;
	}

	@Override
	public int delete() {
		return 0;
	}
	
}
