/*
 * Declares an Entity subtype with no fields or methods of its own.
 */
package com.galletor.app.bean;

public class ActivityList extends Entity {

}
