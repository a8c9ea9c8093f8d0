// Shrunk name of com.alibaba.fastjson.JSON: the real class's static methods, inherited.
package com.a.a;

public abstract class a_2 extends com.alibaba.fastjson.JSON {
}
