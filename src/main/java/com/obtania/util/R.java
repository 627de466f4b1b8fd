package com.obtania.util;

public final class R {
}
