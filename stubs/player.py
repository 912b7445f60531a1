#!/usr/bin/env python3
"""Stand-in for the media player device we do not have.

Usage: python3 stubs/player.py <folder> [<name>] [127.0.0.x]

Lays out <folder> as the player's drive: LocalStorages/hdd1/.http/htdocs/iam.php
holds the player's name (what the program's finders read) and .DB/.songs.db is
created from the shipped schema when absent. Given a loopback address it also
serves that htdocs folder over HTTP on port 80 of that address (until killed)
and links /127.0.0.x -> <folder>, which is what the program's share path
//127.0.0.x for a network player means on Linux.
"""
import functools, http.server, os, sqlite3, sys

args = sys.argv[1:]
if not args:
    sys.exit(__doc__)
addr = args.pop() if len(args) > 1 and args[-1].replace(".", "").isdigit() else None
folder = os.path.abspath(args[0])
name = args[1] if len(args) > 1 else "Stand-in player"
if addr and not addr.startswith("127."):
    sys.exit("only loopback addresses (127.*) are allowed")

htdocs = os.path.join(folder, "LocalStorages/hdd1/.http/htdocs")
os.makedirs(htdocs, exist_ok=True)
os.makedirs(os.path.join(folder, ".DB"), exist_ok=True)
with open(os.path.join(htdocs, "iam.php"), "w") as f:
    f.write(name + "\n")
db = os.path.join(folder, ".DB/.songs.db")
if not os.path.exists(db):
    schema = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..",
                          "mediamanager/src/main/resources/mediamanager/SQlite/schema.sql")
    con = sqlite3.connect(db)
    con.executescript(open(schema).read())
    con.close()
print("player '%s' laid out in %s" % (name, folder), flush=True)

if addr:
    link = "/" + addr
    if os.path.islink(link):
        os.remove(link)
    os.symlink(folder, link)
    handler = functools.partial(http.server.SimpleHTTPRequestHandler, directory=htdocs)
    print("serving http://%s/iam.php, share %s -> %s" % (addr, link, folder), flush=True)
    http.server.HTTPServer((addr, 80), handler).serve_forever()
