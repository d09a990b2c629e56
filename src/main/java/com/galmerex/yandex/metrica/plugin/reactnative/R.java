package com.galmerex.yandex.metrica.plugin.reactnative;

public final class R {
    private R() {}
}
