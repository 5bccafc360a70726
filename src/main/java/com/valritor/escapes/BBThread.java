package com.valritor.escapes;

/**
 * Runs Run__UNSAFE__ on its own thread; that code must not touch the game's state.
 */
class BBThread implements Runnable{
	volatile boolean _running;
	public void Start(){
		_running=true;
		new Thread(this).start();
	}
	public boolean IsRunning(){
		return _running;
	}
	public void run(){
		try{
			Run__UNSAFE__();
		}finally{
			_running=false;
		}
	}
	public void Run__UNSAFE__(){
	}
}
