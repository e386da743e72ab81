/*
 * Runs delayed tasks on one shared background thread, so tasks run one at a time rather than in
 * parallel.
 */
package com.torretor.angryImran.utility;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TaskScheduler {
	
	private static TaskScheduler instance;
	
	private static final ScheduledExecutorService handler = Executors.newSingleThreadScheduledExecutor();
	
	private TaskScheduler(){}
	
	/**
	 * Lazy creation is unsynchronized; the executor itself is static.
	 */
	public static TaskScheduler get(){
		if(instance==null)
			instance=new TaskScheduler();
		return instance;
	}
	
	/**
	 * The float delay is truncated, so 2.9 becomes 2 ms.
	 */
	public void schedule(Runnable runnable,float milli){
		handler.schedule(runnable, (long) milli, TimeUnit.MILLISECONDS);
	}
}
