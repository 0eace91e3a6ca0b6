// Stand-in for a Getui SDK internal base class under its obfuscated name com.igexin.b.a.d.a_2.
// The project's com.igexin.push.f.a.b extends it and brings all its own members, so the base
// holds none.
package com.igexin.b.a.d;

public abstract class a_2 {
}
