/*
 * Immutable, serializable holder for a bill file's id, format and file content string.
 */
package com.alsabex.api.model.account;

import java.io.Serializable;

public class BillFileModel implements Serializable
{
	private final String id;

	private final String fileFormat;

	private final String file;

	public BillFileModel(String mId, String mFileFormat, String mFile)
	{
		id = mId;
		fileFormat = mFileFormat;
		file = mFile;
	}

	public String getFile()
	{
		return file;
	}

	public String getFileFormat()
	{
		return fileFormat;
	}

	public String getId()
	{
		return id;
	}

	@Override
	public String toString() {
		// Only the id is wrapped in quotes; format and file are printed raw, so a long file string
		// makes the output long.
		return "BillFileModel{" +
				"id='" + id + '\'' +
				", fileFormat=" + fileFormat +
				", file=" + file +
				'}';
	}
}
