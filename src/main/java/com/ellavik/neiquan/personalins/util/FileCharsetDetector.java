package com.ellavik.neiquan.personalins.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.mozilla.intl.chardet.nsDetector;
import org.mozilla.intl.chardet.nsICharsetDetectionObserver;

public class FileCharsetDetector {
	/**
	 * These result fields are static and shared. Every detection resets and overwrites them, so
	 * overlapping calls would see each other's results.
	 */
	private static boolean found = false;
	private static String encoding = null;

	/**
	 * 检测文本文件的编码
	 * @param file
	 * @return 检测到的编码
	 * @throws FileNotFoundException 可能发送的异常
	 * @throws IOException           可能发送的异常
	 */
	public static String guestFileEncoding(File file) throws FileNotFoundException, IOException {
		
		nsDetector det = new nsDetector();
		return geestFileEncoding(file,det);
	}
	
	/**
	 * 检测文本文件的编码
	 * @param file
	 * @return 检测到的编码
	 * @throws FileNotFoundException 可能发送的异常
	 * @throws IOException           可能发送的异常
	 */
	public static String guestFileEncoding(File file,int filterFlag) throws FileNotFoundException, IOException {
		
		nsDetector det = new nsDetector(filterFlag);
		return geestFileEncoding(file,det);
	}

	/**
	 * 检测文本文件的编码
	 * @param f
	 * @return 检测到的编码
	 * @throws FileNotFoundException 可能发生的异常
	 * @throws IOException           可能发生的异常
	 */
	public static String guestFileEncoding(String f) throws FileNotFoundException, IOException {
		File file = new File(f);
		return guestFileEncoding(file);
	}
	
	/**
	 * 从指定的编码列表中检测文本文件的编码
	 * @param f
	 * @return 检测到的编码
	 * @throws FileNotFoundException 可能发生的异常
	 * @throws IOException           可能发生的异常
	 */
	public static String guestFileEncoding(String f,int filterFlag) throws FileNotFoundException, IOException {
		File file = new File(f);
		return guestFileEncoding(file,filterFlag);
	}
	
	/**
	 * 检测文件的编码
	 * @param file
	 * @param det
	 * @return
	 * @throws FileNotFoundException
	 * @throws IOException
	 */
	private static String geestFileEncoding(File file,nsDetector det) throws FileNotFoundException, IOException {
		// Reset first, because the static fields still hold the previous file's result.
		found = false;
		encoding = null;

		// Set an observer...
		// The Notify() will be called when a matching charset is found.

		det.Init(new nsICharsetDetectionObserver() {
			@Override
			public void Notify(String charset) {
				found = true;
				encoding = charset;
			}
		});

		BufferedInputStream imp = new BufferedInputStream(new FileInputStream(file));

		byte[] buf = new byte[1024];
		int len;
		boolean done = false;
		boolean isAscii = true;
		// Once a buffer holds a non-ASCII byte, isAscii stays false. From then on, buffers go to
		// the detector until DoIt reports it is done.
		while ((len = imp.read(buf, 0, buf.length)) != -1) {

			// Check if the stream is only ascii.
			if (isAscii)
				isAscii = det.isAscii(buf, len);

			// DoIt if non-ascii and not done yet.
			if (!isAscii && !done)
				done = det.DoIt(buf, len, false);
		}
		imp.close();
		det.DataEnd();

		// A file made only of ASCII bytes reports "ASCII", whatever the detector notified.
		if (isAscii) {
			encoding = "ASCII";
			found = true;
		}

		// Without a notification, the first probable charset is used, or null if the detector
		// offers none.
		if (!found) {
			String[] prob = det.getProbableCharsets();
			if (prob.length <= 0) {
				return null;
			}
			encoding = prob[0];
		}
		return encoding;
	}
}
