/*
 * Provides a process-wide deque of LogEntry objects drained by one background thread, which
 * appends each entry's text to the file named by CoreConstants.extraInfo. getInstance creates the
 * queue and starts the writer thread on first use. Producers add at the head through enqueue, and
 * the writer also removes from the head through dequeue.
 */
package com.lanvatia.cube.util.logger;

import com.lanvatia.core.CoreConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 日志队列
 * 
 */
public class LogQueue extends LinkedBlockingDeque<LogEntry> implements Runnable {
	private static final String TAG = "LoggerQueue";
	private static final long serialVersionUID = 1L;
	/**
	 * Created lazily by getInstance, which checks, locks on the class, then checks again before
	 * constructing.
	 */
	private static LogQueue instance;

	/**
	 * offerFirst and take are redirected to enqueue and dequeue, so callers using either the deque
	 * API or these methods reach the same code.
	 */
	@Override
	public boolean offerFirst(LogEntry o) {
		return enqueue(o);
	}

	@Override
	public LogEntry take() {
		return dequeue();
	}

	public static LogQueue getInstance() {
		if (instance == null) {
			synchronized (LogQueue.class) {
				if (instance == null) {
					instance = new LogQueue();
					// The writer thread is started in the same step that creates the instance, so
					// there is one writer per queue.
					new Thread(instance).start();
				}
			}
		}
		return instance;
	}

	/**
	 * 往队头添加一个对象
	 * 
	 * @param e
	 *            待添加对象
	 * @return 是否添加成功
	 */
	public boolean enqueue(LogEntry e) {
		synchronized (this) {
			return super.offerFirst(e);
		}
	}

	/**
	 * 从队头移除一个对象并返回
	 * 
	 * @return 头队列元素
	 */
	public LogEntry dequeue() {
		// super.take blocks until an entry exists and removes from the head. Since enqueue also
		// adds at the head, a backlog is written newest-first.
		try {
			return super.take();
		} catch (InterruptedException e) {
			// Interruption yields null, which run skips before it keeps looping.
			return null;
		}
	}

	@Override
	public void run() {
		// The parent directories are created once, before the loop, and are not re-checked later.
		File log = new File(CoreConstants.extraInfo);
		if (log != null) {
			File parent = log.getParentFile();
			if (parent != null && !parent.exists()) {
				parent.mkdirs();
			}
		}
		FileOutputStream fo = null;
		try {
			// append every queued entry to the log file, reopening it after a failure
			LogEntry le;
			while (true) {
				le = dequeue();
				if (le != null) {
					try {
						if (fo == null) {
							// The file is opened lazily in append mode and kept open across
							// entries.
							fo = new FileOutputStream(log, true);
						}
						fo.write(le.toString().getBytes());
					} catch (Exception we) {
						// After a write failure the stream is closed and set to null so the next
						// entry reopens the file; the entry that failed is dropped.
						try {
							if (fo != null) {
								fo.close();
							}
						} catch (Exception ce) {
						}
						fo = null;
					}
				}
			}
		} catch (Exception e) {
		} finally {
			// The loop never ends normally, so this runs only if an unchecked error escapes it.
			if (fo != null) {
				try {
					fo.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
