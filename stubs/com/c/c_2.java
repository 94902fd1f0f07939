// Stand-in for the RevMob ad SDK's listener (not rebuilt): every callback does nothing until overridden.
package com.c;

public class c_2 {
    public void a(String error) {
    }

    public void a() {
    }

    public void b(String error) {
    }

    public void b() {
    }

    public void c() {
    }
}
