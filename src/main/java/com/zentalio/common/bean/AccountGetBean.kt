/*
 * Class with no members: instances carry no data, only their type.
 */
package com.zentalio.common.bean

class AccountGetBean
