/*
 * Extends Entity and adds no fields or methods of its own.
 */
package com.galletor.app.bean;

public class PersonTicket extends Entity{
}
