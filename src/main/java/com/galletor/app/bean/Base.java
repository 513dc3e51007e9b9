/*
 * Root type: every subclass becomes Serializable through this abstract base.
 */
package com.galletor.app.bean;

import java.io.Serializable;

public abstract class Base implements Serializable {

}
