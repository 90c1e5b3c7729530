package com.evledex.download;

import app.marker.m0_2;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.util.List;
import java.util.Map;

public abstract class SimpleDownloadListener extends DownloadListener4WithSpeed {
    @Override
    public void blockEnd(@m0_2 DownloadTask task, int blockIndex, BlockInfo info,
                         @m0_2 SpeedCalculator blockSpeed) {

    }

    @Override
    public void connectStart(@m0_2 DownloadTask task, int blockIndex,
                             @m0_2 Map<String, List<String>> requestHeaders) {

    }

    @Override
    public void connectEnd(@m0_2 DownloadTask task, int blockIndex, int responseCode,
                           @m0_2 Map<String, List<String>> responseHeaders) {

    }

    @Override
    public void progressBlock(@m0_2 DownloadTask task, int blockIndex, long currentBlockOffset,
                              @m0_2 SpeedCalculator blockSpeed) {

    }

    @Override
    public void infoReady(@m0_2 DownloadTask task, @m0_2 BreakpointInfo info,
                          boolean fromBreakpoint,
                          @m0_2 Listener4SpeedAssistExtend.Listener4SpeedModel model) {
    }
}
