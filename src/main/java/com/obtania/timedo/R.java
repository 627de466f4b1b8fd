package com.obtania.timedo;

public final class R {
}
