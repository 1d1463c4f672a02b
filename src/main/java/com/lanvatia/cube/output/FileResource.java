package com.lanvatia.cube.output;

import java.io.File;

/**
 * Wrapper of file 文件资源
 *
 */
public class FileResource extends AbsResource {

	// 文件名 (name)
	protected String resName;

	public String getResName() {
		return resName;
	}

	public void setResName(String resName) {
		this.resName = resName;
	}

	// 文件所在目录 (path)
	protected String resDir;

	public String getResDir() {
		return resDir;
	}

	public void setResDir(String resDir) {
		this.resDir = resDir;
	}

	// 文件大小 (length)
	protected long size;

	/**
	 * Size is read from disk lazily while the cached value is 0, so an empty or missing file is
	 * re-read on every call. Any error leaves size at 0.
	 */
	public long getSize() {
		if (0 == size) {
			try {
				setSize(new File(this.resDir, this.resName).length());
			} catch (Exception e) {
			}
		}
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * Empty Constructor
	 */
	public FileResource() {
	}

	/**
	 * Constructor by file path and file name
	 * 
	 * @param dir
	 *            directory of file
	 * @param name
	 *            name of file
	 */
	public FileResource(String dir, String name) {
		setResDir(dir);
		setResName(name);
	}

	@Override
	public String toString() {
		// Joins dir and name with the platform separator; a null part prints as "null".
		return this.resDir + File.separator + this.resName;
	}

	public boolean isExist() {
		return false;
	}

	public int delete() {
		return 0;
	}

}
