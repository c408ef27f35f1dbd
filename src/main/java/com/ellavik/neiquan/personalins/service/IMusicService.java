package com.ellavik.neiquan.personalins.service;

/**
 * 音乐播放服务的 Binder 所实现的接口。
 */
public interface IMusicService {
}
