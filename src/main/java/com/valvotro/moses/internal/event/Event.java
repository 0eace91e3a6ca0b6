/*
 * Empty serializable base type that event classes such as BindDeviceEvent extend.
 */
package com.valvotro.moses.internal.event;

import java.io.Serializable;

public class Event implements Serializable
{
}
