package com.elnetec.data.memory.entity

/**
 * Page of [Product] items.
 */
class ProductsPage : Page<Product>()
