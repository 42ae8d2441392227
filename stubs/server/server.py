#!/usr/bin/env python3
"""Stand-in for the app's own servers, which are the maker's and can't be had.

A small working replacement that runs on this machine. Each server of its data file
(servers.txt) listens on the address that the hosts file (the one the JVM is pointed at) gives
its name, on port 8080 ("T 8080" in the app's port choice) or the ports given. It answers the
one-line requests that the app sends through the engine stand-in (stubs/native/cyvetor.c) and
keeps its own state:
  - each device's time left, counted down by the clock; a renewal adds to it within the caps
    (a day of time at most; video renewals 8 an hour and 24 a day, as the app shows them) and is
    refused past them;
  - the tunnel sessions open on each server (connections that send no request), which give the
    load it reports;
  - the server lists, from its data file.
Every line received (requests, and the payloads a connection sends first) is printed as
"<server> <line>" on standard output, after a first line "ready".

    python3 stubs/server/server.py [--data FILE] [--hosts FILE] [--port N]... [NAME]...

NAMEs, when given, are the only servers that run; the others stay unreachable.
"""
import argparse
import os
import socket
import threading
import time

HERE = os.path.dirname(os.path.abspath(__file__))
CAP_MINUTES = 24 * 60
VIDEO_RENEWALS_PER_HOUR = 8
VIDEO_RENEWALS_PER_DAY = 24
RENEWAL_MINUTES = {"video": 60, "nothing": 30}
OUTPUT = threading.Lock()


class Server:
    def __init__(self, name, address, capacity, lists):
        self.name = name
        self.address = address
        self.capacity = capacity
        self.lists = lists
        self.sessions = 0


class State:
    def __init__(self, servers, data_file):
        self.servers = servers
        self.list_version = int(os.path.getmtime(data_file))
        self.expiry = {}
        self.video_renewals = {}
        self.lock = threading.Lock()

    def minutes_left(self, device):
        return max(0, -int((time.time() - self.expiry.get(device, 0)) // 60))

    def level(self, server):
        load = server.sessions * 100 // server.capacity
        return 1 if load <= 100 else 2 if load <= 150 else 3 if load <= 200 else 4

    def status(self, server, device):
        return "STATUS:%d:%d:%d:%d:%d" % (self.minutes_left(device), CAP_MINUTES, server.sessions,
                                          server.capacity, self.level(server))

    def renew(self, server, device, kind):
        today, hour = time.strftime("%Y%m%d"), time.strftime("%Y%m%d%H")
        left = self.minutes_left(device)
        daily = self.video_renewals.get((device, today), 0)
        hourly = self.video_renewals.get((device, hour), 0)
        amount = RENEWAL_MINUTES.get(kind)
        if amount is None or left + amount > CAP_MINUTES or (kind == "video" and (
                daily >= VIDEO_RENEWALS_PER_DAY or hourly >= VIDEO_RENEWALS_PER_HOUR)):
            return "LIMIT:%d" % left
        if kind == "video":
            self.video_renewals[(device, today)] = daily + 1
            self.video_renewals[(device, hour)] = hourly + 1
        self.expiry[device] = max(self.expiry.get(device, 0), time.time()) + amount * 60
        return self.status(server, device)

    def answer(self, server, line):
        """The reply to a request line, or None when the line is none (a payload). A request
        ends the connection's count as a session before it is answered."""
        for word in ("TLSUONLINE:", "TLSATIME:", "SERVERLISTPRO:", "SERVERLIST:"):
            start = line.find(word)
            if start >= 0:
                fields = line[start:].split(":")
                break
        else:
            if not line.endswith(":CHECKSUMAQUI:STRRAND::::::") or line.count(":") < 12:
                return None
            # A renewal: device, app, version, package and origin, kind, then the fixed tail.
            word = "RENEW"
            fields = line.split(":")
        with self.lock:
            server.sessions -= 1
            if word == "RENEW":
                device = fields[-13].split()
                return self.renew(server, device[-1] if device else "", fields[-9])
            if word == "TLSUONLINE:":
                return "ONLINE:%d:%d:%d:%d" % (server.sessions, server.capacity,
                                               self.minutes_left(fields[1]), self.level(server))
            if word == "TLSATIME:":
                return self.status(server, fields[1])
            # Both lists are answered as the app reads a list reply: "SERVERLIST:".
            wanted = "pro" if word == "SERVERLISTPRO:" else "free"
            names = [s.name for s in self.servers if wanted in s.lists]
            return "SERVERLIST:%s:%d" % (",".join(names), self.list_version)


def serve(state, server, client):
    """Counts the connection as a session until it sends a request, which is answered."""
    with state.lock:
        server.sessions += 1
    reply = None
    try:
        for line in client.makefile("r", encoding="utf-8", errors="replace", newline="\n"):
            line = line.rstrip("\r\n")
            if line:
                with OUTPUT:
                    print(server.name + " " + line, flush=True)
            reply = state.answer(server, line)
            if reply is not None:
                client.sendall((reply + "\n").encode("utf-8"))
                break
    except OSError:
        pass
    finally:
        if reply is None:
            with state.lock:
                server.sessions -= 1
        client.close()


def accept(state, server, listener):
    while True:
        client, _ = listener.accept()
        threading.Thread(target=serve, args=(state, server, client), daemon=True).start()


def main():
    parser = argparse.ArgumentParser(description="The app's servers, on this machine.")
    parser.add_argument("--data", default=os.path.join(HERE, "servers.txt"))
    parser.add_argument("--hosts", default=os.path.join(HERE, "hosts"))
    parser.add_argument("--port", type=int, action="append")
    parser.add_argument("names", nargs="*")
    args = parser.parse_args()

    addresses = {}
    with open(args.hosts) as hosts:
        for line in hosts:
            words = line.split("#")[0].split()
            for name in words[1:]:
                addresses[name] = words[0]
    servers = []
    with open(args.data) as data:
        for line in data:
            words = line.split("#")[0].split()
            if words:
                servers.append(Server(words[0], addresses[words[0]], int(words[1]), words[2].split(",")))
    state = State(servers, args.data)
    for server in servers:
        if args.names and server.name not in args.names:
            continue
        for port in args.port or [8080]:
            listener = socket.socket(socket.AF_INET, socket.SOCK_STREAM)
            listener.setsockopt(socket.SOL_SOCKET, socket.SO_REUSEADDR, 1)
            listener.bind((server.address, port))
            listener.listen(64)
            threading.Thread(target=accept, args=(state, server, listener), daemon=True).start()
    print("ready", flush=True)
    try:
        threading.Event().wait()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
