package com.beldador.been;

import com.beldador.phone.been.FashionBeen;

/**
 * The headline-news reply, shaped as phone.been.FashionBeen.
 */
public class YuLeNewsBeen extends FashionBeen {
}
