package com.beldador.been;

/**
 * The article/detail reply, shaped as HomeJuZiDetailBeen.
 */
public class VideoDetailBeen extends HomeJuZiDetailBeen {
}
