/*
 * Declares one no-argument method, AfterLoad, for an implementer to supply.
 */
package com.synoza.System;

public interface IAfterLoad {
	public void AfterLoad();
}
