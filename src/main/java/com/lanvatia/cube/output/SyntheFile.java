/*
 * A file reference for synthesis, with a reference text; its path comes from the resDir and
 * resName fields of FileResource.
 */
package com.lanvatia.cube.output;

import java.io.File;

public class SyntheFile extends FileResource {

	private String refText;

	public String getRefText() {
		return refText;
	}

	public void setRefText(String refText) {
		this.refText = refText;
	}

	/**
	 * f must have a parent: for a bare file name getParentFile returns null and the call throws.
	 */
	public SyntheFile(File f) {
		this(f.getParentFile().getAbsolutePath(), f.getName(), null);
	}

	public SyntheFile(String dir, String name) {
		this(dir, name, null);
	}

	public SyntheFile(String dir, String name, String refText) {
		super(dir, name);

		setRefText(refText);
	}

	public File getSyntheFile() {
		return new File(this.resDir, this.resName);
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
