/*
 * An empty subclass of Entity that adds no fields or methods of its own.
 */
package com.galletor.app.bean;

public class TestList extends Entity {
}
