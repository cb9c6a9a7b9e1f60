/*
 * Drives a buzzer and a cash drawer through native calls that each take a descriptor argument,
 * which every public method passes as 0. Timed patterns run on a new background thread, so callers
 * return at once.
 */
package com.elveria.scalebuzzerdemo.utils;

import android.content.Context;

public class ScaleBuzzer {
    public native int initial() ;

    private native void BuzzerOn(int fd);
    private native int BuzzerOff(int fd);

    /**
     * Each repetition keeps the buzzer on for ms milliseconds, then off for ms/2; for example,
     * ms=100 and times=2 gives on 100, off 50, on 100, off 50.
     */
    private void BeepBase(final int fd, final int ms, final int times)
    {
        new Thread(){
            public void run()
            {
                for(int lop = 0 ; lop < times ; lop++)
                {
                    BuzzerOn(fd);
                    try {
                        // An interrupt only cuts this pause short, and the loop carries on.
                        Thread.sleep(ms);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    BuzzerOff(fd);
                    try {
                        Thread.sleep(ms/2);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }
    public void GPIO_BeepOn()
    {
        BuzzerOn(0);
    }
    public void GPIO_BeepOff()
    {
        BuzzerOff(0);
    }
    public void Beep()
    {
        BeepBase(0,100,1);
    }
    public void BeepWarn()
    {
        BeepBase(0,100,2);
    }
    /**
     * time is the on duration in milliseconds, and the off gap is half of it.
     */
    public void BeepBase(int time,int times)
    {
        BeepBase(0, time, times);
    }

    private native void CashboxOn(int fd);
    private native int CashboxOff(int fd);
    /**
     * The drawer signal goes on synchronously, and a separate thread switches it off after 200 ms.
     */
    private void AutoCashbox(int fd)
    {
        final int tmpfd = fd;
        CashboxOn(tmpfd);
        new Thread(){
            public void run()
            {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                CashboxOff(tmpfd);
            }
        }.start();
    }

    public void GPIO_CashboxOn()
    {
        CashboxOn(0);
    }
    public void GPIO_CashboxOff()
    {
        CashboxOff(0);
    }
    public void OpenCashbox()
    {
        AutoCashbox(0);
    }

    static {
        // Runs once, when the class is initialized.
        System.loadLibrary("ScaleBuzzer");
    }

    public ScaleBuzzer(Context context){
    }

}
