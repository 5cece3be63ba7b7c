// Stand-in for an internal of the NetEase IM SDK (com.netease.nimlib); the in-process SDK has no such work to do.
package com.netease.nimlib.push.packet.b;

/** A packet's property set. */
public class c_2 {
}
