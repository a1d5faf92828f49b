/*
 * Empty class; the test subscribes to instances of it through EventBus.
 */
package com.m475448737.ive.bean;

public class HostConfig {
}
