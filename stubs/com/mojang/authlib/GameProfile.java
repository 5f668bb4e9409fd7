// authlib stand-in.
package com.mojang.authlib;

public class GameProfile {}
