/*
 * Empty class with no fields or methods, holding no state.
 */
package com.zaltavex.qdc_core.main_functions.item_registry;

public class BusRegistry
{
}
