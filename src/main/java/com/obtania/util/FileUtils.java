/*
 * Lists the image or audio files directly inside one folder by extension, and copies one file to
 * another through NIO channels. Neither listing descends into subfolders, since only entries
 * passing isFile are considered. Each listing returns null when the folder cannot be listed, and
 * an empty list when it holds nothing that matches.
 */
package com.obtania.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件工具类
 *
 */
public final class FileUtils {

	public static List<String> listImages(String sourcePath) {
		// Null is returned if sourcePath is not a directory or cannot be read, because listFiles
		// then gives null.
		List<String> filePaths = null;

		File folder = new File(sourcePath);
		File[] files = folder.listFiles();

		if (files != null) {
			filePaths = new ArrayList<String>();

			for (int i = 0; i < files.length; i++) {
				File file = files[i];

				if (file.isFile()) {
					try {
						// The last dot is taken over the whole path, not just the name, so
						// "/sd/a.b/photo" yields ".b/photo" and is rejected.
						int beginIndex = file.getPath().lastIndexOf(".");

						// A dot at index 0 or no dot at all means there is no extension to test.
						if (beginIndex > 0) {
							String extname = file.getPath().substring(
									beginIndex);

							// Comparison is case-insensitive, so "IMG.JPG" and "img.Jpeg" both
							// match.
							if (extname.toLowerCase().equals(".jpg")
									|| extname.toLowerCase().equals(".jpeg")
									|| extname.toLowerCase().equals(".png")) {

								// getPath keeps the form of sourcePath, so a relative folder gives
								// relative paths here, whereas listAudio always returns absolute
								// ones.
								filePaths.add(file.getPath());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		}

		return filePaths;
	}

	/**
	 * 复制文件
	 * 
	 * @param source
	 * @param dest
	 * @throws IOException
	 */
	public static void copyFile(File source, File dest) throws IOException {
		FileChannel in = null, out = null;
		try {
			in = new FileInputStream(source).getChannel();
			// Opening the output stream creates dest or truncates an existing file before any
			// bytes are copied.
			out = new FileOutputStream(dest).getChannel();

			// A single transfer call covers the source from offset 0 up to its size as measured at
			// this moment.
			in.transferTo(0, in.size(), out);
		} finally {
			// Both channels are closed in finally so an exception during opening or transfer still
			// releases whichever one was opened.
			if (in != null)
				in.close();
			if (out != null)
				out.close();
		}
	}

	public static List<String> listAudio(String sourcePath) {
		List<String> filePaths = null;

		File folder = new File(sourcePath);
		File[] files = folder.listFiles();

		if (files != null) {
			filePaths = new ArrayList<String>();

			for (int i = 0; i < files.length; i++) {
				File file = files[i];

				if (file.isFile()) {
					try {
						int beginIndex = file.getPath().lastIndexOf(".");

						if (beginIndex > 0) {
							String extname = file.getPath().substring(
									beginIndex);

							// Same last-dot rule as listImages, checked case-insensitively against
							// fourteen audio extensions.
							if (extname.toLowerCase().equals(".mp3")
									|| extname.toLowerCase().equals(".ogg")
									|| extname.toLowerCase().equals(".wav")
									|| extname.toLowerCase().equals(".mid")
									|| extname.toLowerCase().equals(".xmf")
									|| extname.toLowerCase().equals(".mxmf")
									|| extname.toLowerCase().equals(".rtttl")
									|| extname.toLowerCase().equals(".rtx")
									|| extname.toLowerCase().equals(".ota")
									|| extname.toLowerCase().equals(".imy")
									|| extname.toLowerCase().equals(".aac")
									|| extname.toLowerCase().equals(".amr")
									|| extname.toLowerCase().equals(".wma")
									|| extname.toLowerCase().equals(".pcm")) {

								filePaths.add(file.getAbsolutePath());
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		return filePaths;
	}
}
